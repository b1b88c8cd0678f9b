// Part of the stand-in for the iTsek back end, which can't be had (see Backend.java): the routes of one part of the app.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Indicators (Maintenance > Indicator): a checklist's indicators (paged), one by id, add, edit, remove,
 *  and pushing a checklist's indicators to its copies at the other sites. */
class IndicatorRoutes {

    static final String[] KEPT = {"checklistId", "categoryid", "shortname", "description", "valuedatatype",
            "attachrequired", "sortnumber", "status", "created_by", "department"};

    static void register(Backend b) {
        b.on("GET", "itsek/get-indicator-bychecklist", r -> {
            String param = r.q("param") == null ? "" : r.q("param").toLowerCase();
            int checklist = r.qi("checklistId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject i : b.rows("indicators", i -> i.get("checklistId").getAsInt() == checklist
                    && r.q("department").equals(Backend.str(i, "department"))
                    && (Backend.str(i, "shortname") + " " + Backend.str(i, "description")).toLowerCase().contains(param))) {
                found.add(shown(b, i));
            }
            found.sort(Comparator.comparingInt(i -> i.get("sortnumber").getAsInt()));
            return Backend.page(found, r.qi("tk"), r.qi("pg"), "indicators");
        });

        b.on("GET", "itsek/get-indicator-by-id", r -> {
            JsonObject i = b.row("indicators", "indicatorId", r.qi("indicatorId"));
            return i == null ? Backend.reply(404, Backend.message("No such indicator")) : shown(b, i);
        });

        b.on("POST", "itsek/add-indicator", r -> {
            JsonObject row = new JsonObject();
            copy(r.json().getAsJsonObject(), row);
            JsonObject answer = Backend.message("Success");
            answer.addProperty("indicatorId", b.insert("indicators", "indicatorId", row));
            return answer;
        });

        b.on("PUT", "itsek/edit-indicator", r -> {
            JsonObject i = r.json().getAsJsonObject();
            JsonObject row = b.row("indicators", "indicatorId", i.get("indicatorId").getAsInt());
            if (row == null) {
                return Backend.reply(404, Backend.message("No such indicator"));
            }
            copy(i, row);
            return Backend.message("Success");
        });

        b.on("DELETE", "itsek/remove-indicator", r -> {
            int id = r.qi("indicatorId");
            return b.delete("indicators", i -> i.get("indicatorId").getAsInt() == id) == 0
                    ? Backend.reply(404, Backend.message("No such indicator")) : Backend.message("Success");
        });

        // From a source checklist: every copy at another site gets what it lacks; from a copy: that copy alone.
        b.on("GET", "itsek/get-maintenance-allsites-indicators", r -> {
            JsonObject checklist = b.row("checklists", "checklistId", r.qi("checkid"));
            if (checklist == null || !r.q("code").equals(Backend.str(checklist, "department"))) {
                return Backend.reply(404, Backend.message("No such checklist at this site"));
            }
            int source = checklist.has("copiedFrom") ? checklist.get("copiedFrom").getAsInt() : r.qi("checkid");
            List<JsonObject> copies = checklist.has("copiedFrom") ? List.of(checklist)
                    : b.rows("checklists", c -> c.has("copiedFrom") && c.get("copiedFrom").getAsInt() == source);
            int added = 0;
            for (JsonObject copy : copies) {
                added += repair(b, source, copy, r.q("createby"));
            }
            return Backend.message(added + " indicator(s) added to " + copies.size() + " site(s)");
        });
    }

    /** Adds to the copy each indicator of the source that it lacks (by shortname), with its category. */
    static int repair(Backend b, int source, JsonObject copy, String by) {
        int copyId = copy.get("checklistId").getAsInt();
        String site = Backend.str(copy, "department");
        int added = 0;
        for (JsonObject i : missing(b, source, copyId)) {
            JsonObject from = b.row("categories", "id", i.get("categoryid").getAsInt());
            if (from == null) {
                continue;
            }
            JsonObject category = b.row("categories", c -> c.get("checklistid").getAsInt() == copyId
                    && Backend.str(from, "categorycode").equals(Backend.str(c, "categorycode")));
            if (category == null) {
                category = from.deepCopy();
                category.addProperty("checklistid", copyId);
                category.addProperty("brancode", site);
                category.addProperty("createdby", by);
                b.insert("categories", "id", category);
            }
            JsonObject row = i.deepCopy();
            row.addProperty("checklistId", copyId);
            row.add("categoryid", category.get("id"));
            row.addProperty("department", site);
            row.addProperty("created_by", by);
            b.insert("indicators", "indicatorId", row);
            added++;
        }
        return added;
    }

    /** The source checklist's indicators that the copy lacks: none of the copy's has the same shortname, whatever its case. */
    static List<JsonObject> missing(Backend b, int source, int copyId) {
        return b.rows("indicators", i -> i.get("checklistId").getAsInt() == source
                && b.row("indicators", x -> x.get("checklistId").getAsInt() == copyId
                        && Backend.str(i, "shortname").equalsIgnoreCase(Backend.str(x, "shortname"))) == null);
    }

    static void copy(JsonObject from, JsonObject to) {
        for (String key : KEPT) {
            to.add(key, from.get(key));
        }
    }

    /** An indicator as the app reads it: its row joined with its category and its checklist. */
    static JsonObject shown(Backend b, JsonObject indicator) {
        JsonObject i = indicator.deepCopy();
        JsonObject category = b.row("categories", "id", i.get("categoryid").getAsInt());
        JsonObject checklist = b.row("checklists", "checklistId", i.get("checklistId").getAsInt());
        i.addProperty("categoryname", category == null ? null : Backend.str(category, "categoryname"));
        i.addProperty("ChecklistDescription", checklist == null ? null : Backend.str(checklist, "checklistdescription"));
        i.add("groupId", checklist == null ? null : checklist.get("groupId"));
        i.addProperty("groupcode", checklist == null ? null : Backend.str(checklist, "groupcode"));
        return i;
    }
}
