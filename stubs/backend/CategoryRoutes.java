// Part of the stand-in for the iTsek back end, which can't be had (see Backend.java): the routes of one part of the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Categories (Maintenance > Category): the site's checklist cards, a checklist's categories, add, modify, delete. */
class CategoryRoutes {

    static void register(Backend b) {
        b.on("GET", "itsek/get-chechlist-by-indicator", r -> {
            JsonArray cards = new JsonArray();
            for (JsonObject c : b.rows("checklists", c -> r.q("department").equals(Backend.str(c, "department")))) {
                JsonObject card = new JsonObject();
                card.add("checklistId", c.get("checklistId"));
                card.add("checklistdescription", c.get("checklistdescription"));
                card.add("groupId", c.get("groupId"));
                cards.add(card);
            }
            return cards;
        });

        b.on("GET", "itsek/get-category-list", r -> {
            int checklist = r.qi("checklistId");
            JsonArray found = new JsonArray();
            for (JsonObject c : b.rows("categories", c -> r.q("brancode").equals(Backend.str(c, "brancode"))
                    && c.get("checklistid").getAsInt() == checklist)) {
                found.add(shown(b, c));
            }
            return found;
        });

        b.on("GET", "itsek/get-category-byid", r -> {
            JsonObject c = b.row("categories", x -> x.get("id").getAsInt() == r.qi("id")
                    && r.q("brancode").equals(Backend.str(x, "brancode")));
            return c == null ? Backend.reply(404, Backend.message("No such category")) : shown(b, c);
        });

        b.on("POST", "itsek/add-category", r -> {
            JsonObject c = r.json().getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"categorycode", "categoryname", "checklistid", "brancode", "createdby"}) {
                row.add(key, c.get(key));
            }
            JsonObject answer = Backend.message("Success");
            answer.addProperty("id", b.insert("categories", "id", row));
            return answer;
        });

        b.on("PUT", "itsek/modify-category", r -> {
            JsonObject c = r.json().getAsJsonObject();
            JsonObject row = b.row("categories", "id", c.get("id").getAsInt());
            if (row == null) {
                return Backend.reply(404, Backend.message("No such category"));
            }
            for (String key : new String[]{"categorycode", "categoryname", "checklistid"}) {
                row.add(key, c.get(key));
            }
            return Backend.message("Success");
        });

        b.on("DELETE", "itsek/del-category", r -> {
            int id = r.qi("id");
            return b.delete("categories", c -> c.get("id").getAsInt() == id) == 0
                    ? Backend.reply(404, Backend.message("No such category")) : Backend.message("Success");
        });
    }

    /** A category as the app reads it: its row with the description of its checklist. */
    static JsonObject shown(Backend b, JsonObject category) {
        JsonObject c = category.deepCopy();
        JsonObject checklist = b.row("checklists", "checklistId", c.get("checklistid").getAsInt());
        c.addProperty("checklistdescr", checklist == null ? null : Backend.str(checklist, "checklistdescription"));
        return c;
    }
}
