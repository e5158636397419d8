// Stands in for io.anyline.CharSampler of the scanning SDK (not in the vendored copy). AnylineSDK.init
// passes its sample as the public key of the licence check. This stand-in holds no key material: the
// sample is empty, and the licence check (native-layer stand-in) refuses every licence anyway.
package io.anyline;

class CharSampler {

    private CharSampler() {
    }

    static String sampleChars() {
        return "";
    }
}
