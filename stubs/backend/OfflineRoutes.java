package backend;

class OfflineRoutes {

    static void register(Backend b) {
    }
}
