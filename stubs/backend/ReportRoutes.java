// Part of the stand-in for the iTsek back end, which can't be had (see Backend.java): the routes of one part of the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/** The checklist report: a site's posted entries, one entry's report, and the report's images. */
class ReportRoutes {

    static void register(Backend b) {
        b.on("GET", "itsek/get-itsek-master-list-posted", r -> ListRoutes.listed(b,
                e -> r.q("department").equals(Backend.str(e, "department")) && ListRoutes.posted(e)));

        b.on("GET", "itsek/get-checklist-report", r -> {
            JsonObject entry = b.row("entries", e -> e.get("id").getAsInt() == r.qi("id")
                    && r.q("department").equals(Backend.str(e, "department")));
            if (entry == null) {
                return Backend.reply(404, "no such entry");
            }
            JsonObject master = new JsonObject();
            for (String key : new String[]{"id", "doc", "refno", "remarks", "created_by", "created_date", "validated_by"}) {
                master.add(key, entry.get(key));
            }
            master.add("checklistdescription", ListRoutes.shown(b, entry).get("checklistDescription"));

            List<JsonObject> items = b.rows("items", i -> i.get("id").getAsInt() == r.qi("id"));
            // an item whose indicator was removed comes last, blank where the indicator or its category is gone
            JsonObject gone = new JsonObject();
            gone.addProperty("sortnumber", Integer.MAX_VALUE);
            gone.addProperty("categoryid", 0);
            items.sort(Comparator.comparingInt(i -> indicator(b, i, gone).get("sortnumber").getAsInt()));
            JsonArray trans = new JsonArray();
            for (JsonObject item : items) {
                JsonObject ind = indicator(b, item, gone);
                JsonObject t = new JsonObject();
                t.add("checklistransactionId", item.get("checklistransactionId"));
                t.add("indicatorId", item.get("indicatorId"));
                for (String key : new String[]{"shortname", "description", "valuedatatype", "attachrequired", "status"}) {
                    t.add(key, ind.get(key));
                }
                JsonObject category = b.row("categories", "id", ind.get("categoryid").getAsInt());
                t.addProperty("category", category == null ? null : Backend.str(category, "categoryname"));
                t.add("answer", item.get("checklistvalue"));
                t.add("checklistvalue", item.get("checklistvalue"));
                t.add("reason", item.get("reason"));
                t.add("attachment", EntryRoutes.pictures(b, item.get("checklistransactionId").getAsInt()));
                trans.add(t);
            }

            JsonObject answer = new JsonObject();
            answer.add("itsekmasterlist", master);
            answer.add("checkTrans", trans);
            answer.add("signaturechecker", signature(b, entry, "maker"));
            answer.add("validateSignature", signature(b, entry, "validator"));
            return answer;
        });

        b.on("GET", "files/signature", r -> {
            JsonObject row = b.row("signatures", s -> s.get("id").getAsInt() == r.qi("id") && s.get("kind").getAsString().equals(r.q("kind")));
            if (row == null) {
                return Backend.reply(404, "no such signature");
            }
            return Backend.bytes(Base64.getMimeDecoder().decode(Backend.str(row, "data")), "image/png");
        });
    }

    static JsonObject indicator(Backend b, JsonObject item, JsonObject gone) {
        JsonObject indicator = b.row("indicators", "indicatorId", item.get("indicatorId").getAsInt());
        return indicator == null ? gone : indicator;
    }

    /** The entry's signature of one kind as a checklist_attachment: img is where the stand-in serves it, null
     *  when the entry has none (the app reads img unchecked). */
    static JsonObject signature(Backend b, JsonObject entry, String kind) {
        int id = entry.get("id").getAsInt();
        JsonObject img = new JsonObject();
        img.add("img", null);
        if (b.row("signatures", s -> s.get("id").getAsInt() == id && s.get("kind").getAsString().equals(kind)) != null) {
            img.addProperty("img", b.baseUrl() + "added-api/files/signature?id=" + id + "&kind=" + kind);
        }
        return img;
    }
}
