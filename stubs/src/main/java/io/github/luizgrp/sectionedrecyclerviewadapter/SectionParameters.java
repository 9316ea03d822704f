// Stand-in for SectionedRecyclerViewAdapter's SectionParameters: the layouts of a section's items and of its header (none when not set).
package io.github.luizgrp.sectionedrecyclerviewadapter;

public final class SectionParameters {
    public final Integer itemResourceId;
    public final Integer headerResourceId;

    private SectionParameters(Builder builder) {
        itemResourceId = builder.itemResourceId;
        headerResourceId = builder.headerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Integer itemResourceId;
        private Integer headerResourceId;

        private Builder() {
        }

        public Builder itemResourceId(int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public Builder headerResourceId(int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        /** Throws when no item layout was set, as items could not be shown. */
        public SectionParameters build() {
            if (itemResourceId == null) throw new IllegalStateException("itemResourceId is required");
            return new SectionParameters(this);
        }
    }
}
