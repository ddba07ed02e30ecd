package com.caldelor.tractorcargotransport;

/**
 * Box2D collision categories and masks. The start block (category 1, mask -28) stops the tractor
 * only, and lost items (category 16, mask -27) stop colliding with the trailers and the other
 * items.
 */
public interface Filters {

    short CATEGORY_GROUND = 1;
    short CATEGORY_TRAILER = 2;
    short CATEGORY_TRACTOR = 4;
    short CATEGORY_ITEM = 8;
    short CATEGORY_LOST_ITEM = 16;

    short MASK_TRACTOR = CATEGORY_GROUND | CATEGORY_LOST_ITEM;
    short MASK_TRAILER = CATEGORY_GROUND | CATEGORY_ITEM;
    short MASK_ITEM = ~CATEGORY_LOST_ITEM;
    /**
     * The trailers' side sensors see only the items.
     */
    short MASK_SENSOR = CATEGORY_ITEM;
}
