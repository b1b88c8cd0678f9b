package backend;

class IndicatorRoutes {

    static void register(Backend b) {
    }
}
