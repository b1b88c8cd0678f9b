// Part of the stand-in for the iTsek back end, which can't be had (see Backend.java): the routes of one part of the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Working offline (J12, "Otsek"): download the user's unposted entries one by one, check them, post them back. */
class OfflineRoutes {

    static void register(Backend b) {
        // the first unposted entry of the user at the site after the one last given (get = its id)
        b.on("GET", "itsek/get-itsek-master-offlinelist", r -> {
            List<JsonObject> open = b.rows("entries", e -> ListRoutes.mine(e, r.q("department"), r.q("emplID"))
                    && !ListRoutes.posted(e));
            int after = r.qi("get");
            List<JsonObject> next = new ArrayList<>(open);
            next.removeIf(e -> e.get("id").getAsInt() <= after);
            if (next.isEmpty()) {
                return Backend.reply(404, "nothing more to download");
            }
            int id = next.get(0).get("id").getAsInt();
            JsonObject answer = offlineData(b, id);
            answer.addProperty("get", id);
            answer.addProperty("number", r.qi("number") + 1);
            answer.addProperty("size", open.size());
            answer.addProperty("complete", next.size() == 1 ? 1 : 0);
            return answer;
        });

        // "Delete" when the device copy is stale: the entry is gone or already posted
        b.on("GET", "itsek/get-itsek-master-offline-tobedeleted", r -> {
            JsonObject entry = b.row("entries", "id", r.qi("id"));
            return Backend.message(entry == null || ListRoutes.posted(entry) ? "Delete" : "Keep");
        });

        b.on("POST", "itsek/UploadForValidationSignatureOffline", r -> EntryRoutes.post(b, r, true));
    }

    /** Takes an entry offline (recorded as offline = 1) and answers its iTsekMasterData: the entry, its items by category, each with its live attachments. */
    static JsonObject offlineData(Backend b, int entryId) {
        b.row("entries", "id", entryId).addProperty("offline", 1);
        JsonObject answer = EntryRoutes.entryItems(b, entryId);
        answer.add("viewitsekmaster", ListRoutes.shown(b, b.row("entries", "id", entryId)));
        for (JsonElement group : answer.getAsJsonArray("categoryGroup")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("checklistItem")) {
                int tran = item.getAsJsonObject().get("checklistransactionId").getAsInt();
                JsonArray attachments = new JsonArray();
                for (JsonObject a : EntryRoutes.liveAttachments(b, tran)) {
                    JsonObject one = new JsonObject();
                    one.addProperty("transactionId", tran);
                    one.add("attachmentId", a.get("attachId"));
                    one.add("attachmenttype", a.get("filename"));
                    one.addProperty("filename", Backend.str(a, "filename") + "." + Backend.str(a, "filetype"));
                    one.add("filetype", a.get("filetype"));
                    one.add("isdelete", a.get("isdelete"));
                    one.addProperty("newfilename", EntryRoutes.attachmentUrl(b, a.get("attachId").getAsInt()));
                    one.addProperty("uploadtype", "image/" + Backend.str(a, "filetype"));
                    one.add("created_by", a.get("created_by"));
                    one.add("created_date", a.get("created_date"));
                    attachments.add(one);
                }
                item.getAsJsonObject().add("attachments", attachments);
            }
        }
        return answer;
    }
}
