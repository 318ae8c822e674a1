package app.assets.ui.grid;

import app.photo.erase.BaseCellHolder;

/**
 * Adds no members to BaseCellHolder and only gives grid cells their own type.
 */
public class GridBaseCell extends BaseCellHolder
{
}
