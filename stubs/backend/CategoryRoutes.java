package backend;

class CategoryRoutes {

    static void register(Backend b) {
    }
}
