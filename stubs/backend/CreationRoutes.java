// Part of the stand-in for the iTsek back end, which can't be had (see Backend.java): the routes of one part of the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Checklist Creation: branches lacking a group code, copying a group's checklists to a branch, copies with errors. */
class CreationRoutes {

    static void register(Backend b) {
        b.on("GET", "itsek/get-branch-available", r -> {
            JsonObject group = b.row("groupcodes", "ID", r.qi("GroupCodeId"));
            JsonArray branches = new JsonArray();
            for (JsonObject site : b.rows("sites", s -> !Backend.str(s, "SiteCode").equals(r.q("brncode")))) {
                String code = Backend.str(site, "SiteCode");
                if (group != null && b.row("groupcodes", g -> code.equals(Backend.str(g, "department"))
                        && Backend.str(group, "groupcode").equals(Backend.str(g, "groupcode"))) == null) {
                    JsonObject branch = new JsonObject();
                    branch.addProperty("branname", Backend.str(site, "SiteDescription"));
                    branch.addProperty("brancode", code);
                    branches.add(branch);
                }
            }
            return branches.size() == 0 ? Backend.reply(404, Backend.message("No branches available")) : branches;
        });

        b.on("POST", "itsek/get-maintenance-allsites", r -> {
            JsonObject data = r.json().getAsJsonObject();
            JsonObject group = b.row("groupcodes", "ID", data.get("groupCodeId").getAsInt());
            String branch = Backend.str(data.getAsJsonObject("branches"), "brancode");
            String by = Backend.str(data, "createBy");
            JsonObject newGroup = group.deepCopy();
            newGroup.addProperty("department", branch);
            newGroup.addProperty("created_by", by);
            int groupId = b.insert("groupcodes", "ID", newGroup);
            List<JsonObject> sources = b.rows("checklists", c -> c.get("groupId").getAsInt() == group.get("ID").getAsInt());
            for (JsonObject source : sources) {
                int sourceId = source.get("checklistId").getAsInt();
                JsonObject copy = source.deepCopy();
                copy.addProperty("groupId", groupId);
                copy.addProperty("department", branch);
                copy.addProperty("created_by", by);
                copy.addProperty("copiedFrom", sourceId);
                int copyId = b.insert("checklists", "checklistId", copy);
                Map<Integer, Integer> categoryIds = new HashMap<>();
                for (JsonObject category : b.rows("categories", c -> c.get("checklistid").getAsInt() == sourceId)) {
                    JsonObject c = category.deepCopy();
                    c.addProperty("checklistid", copyId);
                    c.addProperty("brancode", branch);
                    c.addProperty("createdby", by);
                    categoryIds.put(category.get("id").getAsInt(), b.insert("categories", "id", c));
                }
                for (JsonObject indicator : b.rows("indicators", i -> i.get("checklistId").getAsInt() == sourceId)) {
                    JsonObject i = indicator.deepCopy();
                    i.addProperty("checklistId", copyId);
                    i.addProperty("categoryid", categoryIds.get(indicator.get("categoryid").getAsInt()));
                    i.addProperty("department", branch);
                    i.addProperty("created_by", by);
                    b.insert("indicators", "indicatorId", i);
                }
            }
            return Backend.message(Backend.str(group, "groupcode") + ": " + sources.size() + " checklists created on "
                    + Backend.str(b.row("sites", s -> branch.equals(Backend.str(s, "SiteCode"))), "SiteDescription"));
        });

        b.on("GET", "itsek/get-checklist-list-with-errors", r -> {
            String param = r.q("param") == null ? "" : r.q("param").toLowerCase();
            List<JsonObject> found = b.rows("checklists", c -> r.q("department").equals(Backend.str(c, "department"))
                    && c.has("copiedFrom") && Backend.str(c, "checklistdescription").toLowerCase().contains(param)
                    && !IndicatorRoutes.missing(b, c.get("copiedFrom").getAsInt(), c.get("checklistId").getAsInt()).isEmpty());
            return Backend.page(found, r.qi("tk"), r.qi("pg"), "checklist");
        });
    }
}
