package com.garteno.card.uitl.runtimepermissions;

/**
 * Package-private, so only code in the runtimepermissions package can use it.
 */
enum Permissions {
    GRANTED,
    DENIED,
    NOT_FOUND
}
