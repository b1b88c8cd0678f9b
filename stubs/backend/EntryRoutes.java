// Part of the stand-in for the iTsek back end, which can't be had (see Backend.java): the routes of one part of the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A new iTsek entry (J9): create it from a checklist, answer its items, attach pictures, sign and post it. */
class EntryRoutes {

    static void register(Backend b) {
        b.on("POST", "itsek/add-itsek-master", r -> {
            JsonObject in = r.json().getAsJsonObject();
            int checklistId = in.get("checklistid").getAsInt();
            JsonObject checklist = b.row("checklists", "checklistId", checklistId);
            if (checklist == null) {
                return Backend.reply(404, "no such checklist");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("checklistid", checklistId);
            entry.addProperty("department", Backend.str(checklist, "department"));
            for (String key : new String[]{"doc", "refno", "remarks", "created_by", "createbyid"}) {
                entry.addProperty(key, Backend.str(in, key));
            }
            entry.addProperty("isposted", false);
            entry.addProperty("created_date", LocalDate.now().toString());
            int id = b.insert("entries", "id", entry);
            List<JsonObject> indicators = b.rows("indicators", i -> i.get("checklistId").getAsInt() == checklistId);
            indicators.sort(Comparator.comparingInt((JsonObject i) -> i.get("categoryid").getAsInt())
                    .thenComparingInt(i -> i.get("sortnumber").getAsInt()));
            for (JsonObject indicator : indicators) {
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.add("indicatorId", indicator.get("indicatorId"));
                item.addProperty("checklistvalue", "");
                item.addProperty("reason", "");
                b.insert("items", "checklistransactionId", item);
            }
            return entryItems(b, id);
        });

        b.on("DELETE", "itsek/remove-itsek-master", r -> {
            int id = r.qi("id");
            for (JsonObject item : b.rows("items", i -> i.get("id").getAsInt() == id)) {
                int tran = item.get("checklistransactionId").getAsInt();
                b.delete("attachments", a -> a.get("checklistransactionId").getAsInt() == tran);
            }
            b.delete("items", i -> i.get("id").getAsInt() == id);
            b.delete("signatures", s -> s.get("id").getAsInt() == id);
            return b.delete("entries", e -> e.get("id").getAsInt() == id) == 1
                    ? true : Backend.reply(404, "no such entry");
        });

        b.on("GET", "itsek/get-checklist-attachment", r -> pictures(b, r.qi("id")));

        b.on("GET", "files/attachment", r -> {
            JsonObject a = b.row("attachments", "attachId", r.qi("id"));
            if (a == null) {
                return Backend.reply(404, "no such attachment");
            }
            String type = "png".equals(Backend.str(a, "filetype")) ? "image/png" : "image/jpeg";
            return Backend.bytes(Base64.getMimeDecoder().decode(Backend.str(a, "data")), type);
        });

        b.on("POST", "itsek/UploadChecklist", r -> {
            int tran = Integer.parseInt(r.f("checklistransactionId"));
            if (b.row("items", "checklistransactionId", tran) == null) {
                return Backend.reply(404, "no such item");
            }
            JsonObject a = new JsonObject();
            a.addProperty("checklistransactionId", tran);
            a.addProperty("filename", r.f("origfilename"));
            a.addProperty("filetype", r.f("extension"));
            a.addProperty("isdelete", false);
            a.addProperty("created_by", r.f("created_by"));
            a.addProperty("created_date", LocalDate.now().toString());
            a.addProperty("data", r.f("image").replaceAll("\\s", ""));
            return b.insert("attachments", "attachId", a);
        });

        b.on("DELETE", "itsek/delete-checklist-attachment", r -> {
            JsonObject a = b.row("attachments", "attachId", r.qi("id"));
            if (a == null) {
                return Backend.reply(404, "no such attachment");
            }
            a.addProperty("isdelete", true);
            return true;
        });

        b.on("POST", "itsek/post-updated-checklist", r -> {
            int changed = 0;
            for (JsonElement e : r.json().getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                JsonObject item = b.row("items", "checklistransactionId", in.get("checklistransactionId").getAsInt());
                if (item != null) {
                    item.addProperty("checklistvalue", Backend.str(in, "checklistvalue"));
                    item.addProperty("reason", Backend.str(in, "reason"));
                    changed++;
                }
            }
            return changed;
        });

        b.on("GET", "itsek/get-itsek-attachment-complete", r -> {
            int id = r.qi("itsekid");
            for (JsonObject item : b.rows("items", i -> i.get("id").getAsInt() == id)) {
                JsonObject indicator = b.row("indicators", "indicatorId", item.get("indicatorId").getAsInt());
                if (indicator != null && indicator.get("attachrequired").getAsBoolean()
                        && liveAttachments(b, item.get("checklistransactionId").getAsInt()).isEmpty()) {
                    return Backend.reply(409, "Incomplete attachment: " + Backend.str(indicator, "description"));
                }
            }
            return true;
        });

        b.on("POST", "itsek/UploadForValidationSignature", r -> post(b, r, false));
    }

    /** Posts an entry for validation with the maker's signature; posted back from offline, with its references and remarks. */
    static Object post(Backend b, Backend.Request r, boolean offline) {
        int id = r.qi("id");
        JsonObject entry = b.row("entries", "id", id);
        if (entry == null) {
            return Backend.reply(404, "no such entry");
        }
        if (offline) {
            for (String key : new String[]{"refno", "doc", "remarks"}) {
                entry.addProperty(key, r.q(key));
            }
            entry.addProperty("offline", 0);
        }
        sign(b, id, "maker", r.f("image"));
        entry.addProperty("isposted", true);
        return true;
    }

    /** Stores an entry's signature of one kind (maker or validator) in place of any earlier one. */
    static void sign(Backend b, int id, String kind, String image) {
        b.delete("signatures", s -> s.get("id").getAsInt() == id && kind.equals(Backend.str(s, "kind")));
        JsonObject sign = new JsonObject();
        sign.addProperty("id", id);
        sign.addProperty("kind", kind);
        sign.addProperty("data", image.replaceAll("\\s", ""));
        b.table("signatures").add(sign);
    }

    /** An item's live pictures as the app's checklist_attachment rows: img is where the stand-in serves each. */
    static JsonArray pictures(Backend b, int checklistransactionId) {
        JsonArray shown = new JsonArray();
        for (JsonObject a : liveAttachments(b, checklistransactionId)) {
            JsonObject one = new JsonObject();
            one.add("attachId", a.get("attachId"));
            one.add("isdelete", a.get("isdelete"));
            one.addProperty("img", attachmentUrl(b, a.get("attachId").getAsInt()));
            shown.add(one);
        }
        return shown;
    }

    static List<JsonObject> liveAttachments(Backend b, int checklistransactionId) {
        return b.rows("attachments", a -> a.get("checklistransactionId").getAsInt() == checklistransactionId
                && !a.get("isdelete").getAsBoolean());
    }

    /** The iTsekEntry2_Item answer of an entry: the entry, and its items grouped by category name. */
    static JsonObject entryItems(Backend b, int entryId) {
        JsonObject entry = b.row("entries", "id", entryId);
        List<JsonObject> items = b.rows("items", i -> i.get("id").getAsInt() == entryId);
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject item : items) {
            JsonObject indicator = b.row("indicators", "indicatorId", item.get("indicatorId").getAsInt());
            if (indicator == null) {
                continue; // its indicator was removed: left out, as a join with the indicators would
            }
            JsonObject category = b.row("categories", "id", indicator.get("categoryid").getAsInt());
            String categoryDesc = category == null ? "" : Backend.str(category, "categoryname");
            JsonObject shown = new JsonObject();
            shown.addProperty("categoryDesc", categoryDesc);
            shown.add("id", item.get("id"));
            shown.add("checklistransactionId", item.get("checklistransactionId"));
            shown.add("checklistindicatorId", indicator.get("indicatorId"));
            for (String key : new String[]{"indicatorId", "shortname", "description", "valuedatatype",
                    "attachrequired", "sortnumber", "status"}) {
                shown.add(key, indicator.get(key));
            }
            shown.add("checklistvalue", item.get("checklistvalue"));
            shown.add("reason", item.get("reason"));
            shown.addProperty("uploaded", liveAttachments(b, item.get("checklistransactionId").getAsInt()).size());
            groups.computeIfAbsent(categoryDesc, k -> new JsonArray()).add(shown);
        }
        JsonArray categoryGroup = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject one = new JsonObject();
            one.addProperty("categoryDesc", group.getKey());
            one.add("checklistItem", group.getValue());
            categoryGroup.add(one);
        }
        JsonObject answer = new JsonObject();
        answer.add("viewitsekmaster", entry.deepCopy());
        answer.add("categoryGroup", categoryGroup);
        return answer;
    }

    /** Where the stand-in serves an attachment's picture. */
    static String attachmentUrl(Backend b, int attachId) {
        return b.baseUrl() + "itsek-api/files/attachment?id=" + attachId;
    }
}
