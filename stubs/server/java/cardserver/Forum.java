package cardserver;

/** The backend stand-in's forum endpoints. */
class Forum {

    static void register(CardServer s) {
    }
}
