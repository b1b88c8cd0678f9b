// Part of the stand-in for the iTsek back end, which can't be had (see Backend.java): the routes of one part of the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Sign-in, sites, admin PIN and the dashboard. */
class AccessRoutes {

    static void register(Backend b) {
        b.on("POST", "Access/LoginUser", r -> {
            JsonObject login = r.json().getAsJsonObject();
            JsonObject user = b.row("users", u -> u.get("emailaddress").getAsString().equalsIgnoreCase(Backend.str(login, "email")));
            if (user == null || !user.get("password").getAsString().equals(Backend.str(login, "password"))) {
                return Backend.reply(401, "invalid email or password");
            }
            JsonObject details = user.deepCopy();
            details.remove("password");
            details.remove("sites");
            details.remove("menu");
            JsonArray menu = new JsonArray();
            for (JsonElement name : user.getAsJsonArray("menu")) {
                JsonObject row = new JsonObject();
                row.add("name", name);
                row.addProperty("page", name.getAsString());
                menu.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("user", details);
            answer.add("menu", menu);
            return answer;
        });

        b.on("GET", "Wfms/GetLoginSites", r -> {
            JsonObject user = b.row("users", u -> u.get("emailaddress").getAsString().equalsIgnoreCase(r.q("email")));
            JsonArray sites = new JsonArray();
            if (user != null) {
                for (JsonElement code : user.getAsJsonArray("sites")) {
                    sites.add(b.row("sites", s -> s.get("SiteCode").equals(code)));
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("message", sites.size() == 0 ? "No sites" : "Success");
            answer.add("sitesList", sites);
            return answer;
        });

        b.on("POST", "Access/AdminPinAccess", r -> {
            JsonObject pin = r.json().getAsJsonObject();
            return b.store.get("adminPin").getAsString().equals(Backend.str(pin, "pin"))
                    && b.row("users", u -> u.get("emplId").getAsString().equals(Backend.str(pin, "emplId"))) != null;
        });

        b.on("GET", "itsek/get-itsek-dashboard", r -> {
            String site = r.q("department");
            String empl = r.q("emplID");
            int forValidation = 0, yours = 0, ongoing = 0, validated = 0;
            for (JsonObject e : b.rows("entries", e -> site.equals(Backend.str(e, "department")))) {
                if (ListRoutes.waiting(e, empl)) {
                    forValidation++;
                } else if (ListRoutes.mine(e, site, empl)) {
                    if (!ListRoutes.posted(e)) {
                        ongoing++;
                    } else if (Backend.str(e, "validatedbyid") == null) {
                        yours++;
                    } else {
                        validated++;
                    }
                }
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("ForValidation", forValidation);
            counts.addProperty("YourChecklistForValidation", yours);
            counts.addProperty("OngoingCheckList", ongoing);
            counts.addProperty("itsekvalidated", String.valueOf(validated));
            JsonArray answer = new JsonArray();
            answer.add(counts);
            return answer;
        });
    }
}
