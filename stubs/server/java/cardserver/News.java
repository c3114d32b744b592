package cardserver;

/** The backend stand-in's news endpoints. */
class News {

    static void register(CardServer s) {
    }
}
