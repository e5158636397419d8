// Stands in for carbon.component.ItemTransformer of the Carbon UI library (tk.zielony:carbon):
// turns one item into another; EMPTY (read by carbon.support.SerializableUtils) hands the item back.
package carbon.component;

public interface ItemTransformer<TypeFrom, TypeTo> {

    ItemTransformer EMPTY = item -> item;

    TypeTo transform(TypeFrom item);
}
