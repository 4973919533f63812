/*
 * Holds one immutable name and value pair used for request query and body parameters.
 */
package jp.co.valvilio.api.request;

class Param {
    final String name;
    final String value;

    Param(String nameValue, String value) {
        this.name = nameValue;
        this.value = value;
    }
}
