package backend;

class ListRoutes {

    static void register(Backend b) {
    }
}
