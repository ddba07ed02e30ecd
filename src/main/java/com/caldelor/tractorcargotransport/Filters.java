package com.caldelor.tractorcargotransport;

/** Box2D collision categories and masks. */
public interface Filters {
    short CATEGORY_GROUND = 1, CATEGORY_TRAILER = 2, CATEGORY_TRACTOR = 4, CATEGORY_ITEM = 8, CATEGORY_LOST_ITEM = 16;
    // the start block (category 1, mask -28) stops the tractor only
    short MASK_TRACTOR = CATEGORY_GROUND | CATEGORY_LOST_ITEM;
    short MASK_TRAILER = CATEGORY_GROUND | CATEGORY_ITEM;
    short MASK_ITEM = ~CATEGORY_LOST_ITEM;
    short MASK_SENSOR = CATEGORY_ITEM;
}
