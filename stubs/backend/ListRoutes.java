// Part of the stand-in for the iTsek back end, which can't be had (see Backend.java): the routes of one part of the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.function.Predicate;

/** The iTsek list (J10: own entries, done ones, edit, take offline) and validation (J11: waiting entries, validate, re-assess). */
class ListRoutes {

    static void register(Backend b) {
        b.on("GET", "itsek/get-itsek-master-list", r -> listed(b, e -> mine(e, r.q("department"), r.q("emplID")) && !posted(e)));

        b.on("GET", "itsek/get-itsek-master-list-postedfval", r -> listed(b, e -> mine(e, r.q("department"), r.q("emplID")) && posted(e)));

        b.on("GET", "itsek/get-itsek-master-id", r -> {
            JsonObject entry = b.row("entries", "id", r.qi("id"));
            return entry == null ? Backend.reply(404, "no such entry") : shown(b, entry);
        });

        b.on("PUT", "itsek/modify-itsek-master", r -> {
            JsonObject in = r.json().getAsJsonObject();
            JsonObject entry = b.row("entries", "id", in.get("id").getAsInt());
            if (entry == null) {
                return Backend.reply(404, "no such entry");
            }
            for (String key : new String[]{"doc", "refno", "remarks"}) {
                entry.addProperty(key, Backend.str(in, key));
            }
            return EntryRoutes.entryItems(b, entry.get("id").getAsInt());
        });

        b.on("POST", "itsek/post-itsekmaster-offlinemode", r -> b.row("entries", "id", r.qi("id")) == null
                ? Backend.reply(404, "no such entry") : OfflineRoutes.offlineData(b, r.qi("id")));

        // waiting for validation: posted, not validated, made by someone else; at the site, or at every site
        b.on("GET", "itsek/get-itsek-master-list-post-head", r -> listed(b, e -> waiting(e, r.q("empid"))
                && r.q("department").equals(Backend.str(e, "department"))));

        b.on("GET", "itsek/get-itsek-master-list-all-site", r -> listed(b, e -> waiting(e, r.q("empid"))));

        b.on("POST", "itsek/UploadValidationSignature", r -> {
            int id = r.qi("id");
            JsonObject entry = b.row("entries", "id", id);
            if (entry == null) {
                return Backend.reply(404, "no such entry");
            }
            if (!waiting(entry, r.f("validated_by_id"))) {
                return Backend.reply(409, "not waiting for this validator");
            }
            entry.addProperty("validated_by", r.f("validated_by"));
            entry.addProperty("validatedbyid", r.f("validated_by_id"));
            entry.addProperty("validated_date", LocalDate.now().toString());
            EntryRoutes.sign(b, id, "validator", r.f("image"));
            return true;
        });

        b.on("PUT", "itsek/reassess-checklist", r -> {
            JsonObject entry = b.row("entries", "id", r.qi("checkid"));
            if (entry == null || !posted(entry) || Backend.str(entry, "validatedbyid") != null) {
                return Backend.reply(entry == null ? 404 : 409, "not waiting for validation");
            }
            entry.addProperty("isposted", false);
            return true;
        });
    }

    static boolean posted(JsonObject e) {
        return e.get("isposted").getAsBoolean();
    }

    static boolean mine(JsonObject e, String site, String empl) {
        return site.equals(Backend.str(e, "department")) && empl.equals(Backend.str(e, "createbyid"));
    }

    static boolean waiting(JsonObject e, String empl) {
        return posted(e) && Backend.str(e, "validatedbyid") == null && !empl.equals(Backend.str(e, "createbyid"));
    }

    static JsonArray listed(Backend b, Predicate<JsonObject> where) {
        JsonArray answer = new JsonArray();
        for (JsonObject e : b.rows("entries", where)) {
            answer.add(shown(b, e));
        }
        return answer;
    }

    /** An ItsekMaster: the entry with its checklist's description and group code, and its date. */
    static JsonObject shown(Backend b, JsonObject entry) {
        JsonObject checklist = b.row("checklists", "checklistId", entry.get("checklistid").getAsInt());
        JsonObject row = entry.deepCopy();
        row.addProperty("checklistDescription", checklist == null ? null : Backend.str(checklist, "checklistdescription"));
        row.addProperty("groupcode", checklist == null ? null : Backend.str(checklist, "groupcode"));
        row.addProperty("date", Backend.str(entry, "created_date"));
        return row;
    }
}
