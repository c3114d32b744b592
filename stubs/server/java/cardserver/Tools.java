package cardserver;

/** The backend stand-in's card tools endpoints. */
class Tools {

    static void register(CardServer s) {
    }
}
