package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/** Group codes (Maintenance > Group Code): the site's list, searched and paged; add, update, remove. */
class GroupCodeRoutes {

    static void register(Backend b) {
        b.on("GET", "itsek/get-itsek-groupcode-list", r -> {
            String param = r.q("param") == null ? "" : r.q("param").toLowerCase();
            List<JsonObject> found = b.rows("groupcodes", g -> r.q("department").equals(Backend.str(g, "department"))
                    && (Backend.str(g, "groupcode") + " " + Backend.str(g, "description")).toLowerCase().contains(param));
            return page(found, r.qi("tk"), r.qi("pg"), "listgroupcode");
        });

        b.on("POST", "itsek/add-itsek-group", r -> {
            JsonObject gc = r.json().getAsJsonObject();
            String refused = refused(b, gc, 0);
            if (refused != null) {
                return Backend.reply(400, message(refused));
            }
            gc.addProperty("modify_by", "");
            JsonObject answer = message("Success");
            answer.addProperty("ID", b.insert("groupcodes", "ID", gc));
            return answer;
        });

        b.on("PUT", "itsek/edit-itsek-group", r -> {
            JsonObject gc = r.json().getAsJsonObject();
            JsonObject row = b.row("groupcodes", "ID", gc.get("ID").getAsInt());
            if (row == null) {
                return Backend.reply(404, message("No such group code"));
            }
            String refused = refused(b, gc, row.get("ID").getAsInt());
            if (refused != null) {
                return Backend.reply(400, message(refused));
            }
            for (String key : new String[]{"groupcode", "description", "department", "isactive", "modify_by"}) {
                row.add(key, gc.get(key));
            }
            return message("Success");
        });

        b.on("DELETE", "itsek/remove-groupcode-by-id", r -> {
            int id = r.qi("id");
            return b.delete("groupcodes", g -> g.get("ID").getAsInt() == id) == 0
                    ? Backend.reply(404, message("No such group code")) : message("Success");
        });
    }

    /** Why a group code can't be saved: a field left empty, or its code already used at its site. */
    static String refused(Backend b, JsonObject gc, int id) {
        String code = Backend.str(gc, "groupcode"), desc = Backend.str(gc, "description");
        if (code == null || code.trim().isEmpty() || desc == null || desc.trim().isEmpty()) {
            return "Group code and description are required";
        }
        boolean taken = b.row("groupcodes", g -> g.get("ID").getAsInt() != id
                && code.equalsIgnoreCase(Backend.str(g, "groupcode"))
                && Backend.str(g, "department").equals(Backend.str(gc, "department"))) != null;
        return taken ? "Group code already exists" : null;
    }

    static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
        return answer;
    }

    /** One page (tk rows, page pg from 1) of the rows, as the app's paged lists read it. */
    static JsonObject page(List<JsonObject> rows, int tk, int pg, String name) {
        JsonArray list = new JsonArray();
        for (int i = (pg - 1) * tk; i < Math.min(rows.size(), pg * tk); i++) {
            list.add(rows.get(i));
        }
        int pages = (rows.size() + tk - 1) / tk;
        JsonObject answer = new JsonObject();
        answer.addProperty("ID", rows.size());
        answer.addProperty("canNext", pg < pages);
        answer.addProperty("pageCount", pages);
        answer.add(name, list);
        return answer;
    }
}
