package cardserver;

/** The backend stand-in's personal area endpoints. */
class Person {

    static void register(CardServer s) {
    }
}
