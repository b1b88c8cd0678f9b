package backend;

class EntryRoutes {

    static void register(Backend b) {
    }
}
