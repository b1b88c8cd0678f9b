// Part of the stand-in for the iTsek back end, which can't be had (see Backend.java): the routes of one part of the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/** Checklists (Maintenance > Checklist): group-code cards, a group's checklists (searched, paged), add, edit, remove. */
class ChecklistRoutes {

    static void register(Backend b) {
        b.on("GET", "itsek/get-groupcode-discription", r -> {
            JsonArray active = new JsonArray();
            for (JsonObject g : b.rows("groupcodes", g -> r.q("department").equals(Backend.str(g, "department"))
                    && g.get("isactive").getAsInt() == 1)) {
                active.add(g);
            }
            return active;
        });

        b.on("GET", "itsek/select-groupcode-id", r -> {
            JsonObject g = b.row("groupcodes", "ID", r.qi("ID"));
            return g == null ? Backend.reply(404, Backend.message("No such group code")) : g;
        });

        b.on("GET", "itsek/get-checklist-list", r -> {
            String param = r.q("param") == null ? "" : r.q("param").toLowerCase();
            int group = r.qi("groupId");
            List<JsonObject> found = b.rows("checklists", c -> r.q("department").equals(Backend.str(c, "department"))
                    && c.get("groupId").getAsInt() == group
                    && Backend.str(c, "checklistdescription").toLowerCase().contains(param));
            return Backend.page(found, r.qi("tk"), r.qi("pg"), "checklist");
        });

        b.on("GET", "itsek/select-itsekcheckby-id", r -> {
            JsonObject c = b.row("checklists", "checklistId", r.qi("checklistId"));
            return c == null ? Backend.reply(404, Backend.message("No such checklist")) : c;
        });

        b.on("POST", "itsek/add-checklist", r -> {
            JsonObject c = r.json().getAsJsonObject();
            c.addProperty("mody_by", "");
            JsonObject answer = Backend.message("Success");
            answer.addProperty("checklistId", b.insert("checklists", "checklistId", c));
            return answer;
        });

        b.on("PUT", "itsek/edit-checklist", r -> {
            JsonObject c = r.json().getAsJsonObject();
            JsonObject row = b.row("checklists", "checklistId", c.get("checklistId").getAsInt());
            if (row == null) {
                return Backend.reply(404, Backend.message("No such checklist"));
            }
            for (String key : new String[]{"groupId", "groupcode", "checklistdescription", "department",
                    "frequency", "frequencyscope", "status", "mody_by"}) {
                row.add(key, c.get(key));
            }
            return Backend.message("Success");
        });

        b.on("DELETE", "itsek/remove-checklist", r -> {
            int id = r.qi("checklistId");
            return b.delete("checklists", c -> c.get("checklistId").getAsInt() == id) == 0
                    ? Backend.reply(404, Backend.message("No such checklist")) : Backend.message("Success");
        });
    }
}
