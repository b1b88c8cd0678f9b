package backend;

class ReportRoutes {

    static void register(Backend b) {
    }
}
