package backend;

class GroupCodeRoutes {

    static void register(Backend b) {
    }
}
