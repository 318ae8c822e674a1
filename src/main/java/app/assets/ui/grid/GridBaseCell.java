package app.assets.ui.grid;

import app.photo.erase.CheckableFolderCell;

/**
 * Adds no members to CheckableFolderCell and only gives grid cells their own type.
 */
public class GridBaseCell extends CheckableFolderCell
{
}
