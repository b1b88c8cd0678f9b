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
            JsonObject answer = new JsonObject();
            if (user == null || !user.get("password").getAsString().equals(Backend.str(login, "password"))) {
                answer.addProperty("message", "Invalid email or password");
                return Backend.reply(401, answer);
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
            answer.addProperty("message", "Success");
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
                boolean mine = empl.equals(Backend.str(e, "createbyid"));
                boolean posted = e.get("isposted").getAsBoolean();
                boolean done = Backend.str(e, "validatedbyid") != null;
                if (posted && !done && !mine) {
                    forValidation++;
                }
                if (mine && posted && !done) {
                    yours++;
                }
                if (mine && !posted) {
                    ongoing++;
                }
                if (mine && done) {
                    validated++;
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
