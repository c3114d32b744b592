package cardserver;

/** The backend stand-in's shop endpoints. */
class Shop {

    static void register(CardServer s) {
    }
}
