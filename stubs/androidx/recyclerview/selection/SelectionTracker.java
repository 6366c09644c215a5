// Stand-in for androidx.recyclerview.selection's SelectionTracker (recyclerview-selection isn't
// served): the one member the files adapter asks of the tracker it may be given.
package androidx.recyclerview.selection;

public abstract class SelectionTracker<K> {
    public abstract boolean isSelected(K key);
}
