// Part of the stand-in for the iTsek back end, which can't be had (see Backend.java): the routes of one part of the app.
package backend;

import com.google.gson.JsonObject;

import java.util.List;

/** Group codes (Maintenance > Group Code): the site's list, searched and paged; add, update, remove. */
class GroupCodeRoutes {

    static void register(Backend b) {
        b.on("GET", "itsek/get-itsek-groupcode-list", r -> {
            String param = r.q("param") == null ? "" : r.q("param").toLowerCase();
            List<JsonObject> found = b.rows("groupcodes", g -> r.q("department").equals(Backend.str(g, "department"))
                    && (Backend.str(g, "groupcode") + " " + Backend.str(g, "description")).toLowerCase().contains(param));
            return Backend.page(found, r.qi("tk"), r.qi("pg"), "listgroupcode");
        });

        b.on("POST", "itsek/add-itsek-group", r -> {
            JsonObject gc = r.json().getAsJsonObject();
            gc.addProperty("modify_by", "");
            JsonObject answer = Backend.message("Success");
            answer.addProperty("ID", b.insert("groupcodes", "ID", gc));
            return answer;
        });

        b.on("PUT", "itsek/edit-itsek-group", r -> {
            JsonObject gc = r.json().getAsJsonObject();
            JsonObject row = b.row("groupcodes", "ID", gc.get("ID").getAsInt());
            if (row == null) {
                return Backend.reply(404, Backend.message("No such group code"));
            }
            for (String key : new String[]{"groupcode", "description", "department", "isactive", "modify_by"}) {
                row.add(key, gc.get(key));
            }
            return Backend.message("Success");
        });

        b.on("DELETE", "itsek/remove-groupcode-by-id", r -> {
            int id = r.qi("id");
            return b.delete("groupcodes", g -> g.get("ID").getAsInt() == id) == 0
                    ? Backend.reply(404, Backend.message("No such group code")) : Backend.message("Success");
        });
    }
}
