// Stands in for carbon.component.Component of the Carbon UI library (tk.zielony:carbon), named by
// carbon.support.ComponentCompat; no member of it is called.
package carbon.component;

public interface Component<Type> {
}
