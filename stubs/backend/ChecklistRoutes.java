package backend;

class ChecklistRoutes {

    static void register(Backend b) {
    }
}
