package backend;

class CreationRoutes {

    static void register(Backend b) {
    }
}
