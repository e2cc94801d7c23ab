package app.home.model;

import app.model.DravoNiaItem;

/**
 * Fluent holder for one DravoNiaItem; setItem returns this for chaining.
 */
public class ItemBuilder {

    public DravoNiaItem item;

    public ItemBuilder() {
    }


    public DravoNiaItem getItem() {
        return this.item;
    }

    public ItemBuilder setItem(DravoNiaItem item) {
        this.item = item;
        return this;
    }
}
