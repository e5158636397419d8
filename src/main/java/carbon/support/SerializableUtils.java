/*
 * Provides an identity function over Serializable values; the static initializer only reads
 * ItemTransformer.EMPTY into a local variable.
 */
package carbon.support;

import carbon.component.ItemTransformer;

import java.io.Serializable;

public final class SerializableUtils<TypeFrom extends Serializable,  TypeTo extends Serializable> {

    static {
        ItemTransformer transformer = ItemTransformer.EMPTY;
    }

    public static Serializable identity(Serializable in) {
        return in;
    }

}
