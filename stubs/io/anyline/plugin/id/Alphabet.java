// Stands in for io.anyline.plugin.id.Alphabet of the scanning SDK (not in the vendored copy): the alphabet
// a universal ID config names; its text goes to the engine as a header variable.
package io.anyline.plugin.id;

public class Alphabet {

    private final String name;

    Alphabet(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
