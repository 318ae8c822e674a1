/*
 * Mutable holder for an item's description, name, category, tag list and enabled flag, filled
 * through setters and read through getters.
 */
package adobe.photo.error;

import java.util.ArrayList;

public class ItemMetadata
{
  private String description;
  private String name;
  private String category;
  private ArrayList<String> tags;
  /**
   * Starts false, so metadata is disabled until setEnabled(true) is called.
   */
  private boolean enabled = false;
  public String getDescription()
  {
    return this.description;
  }
  public ArrayList<String> getTags()
  {
    return this.tags;
  }
  public String getName()
  {
    return this.name;
  }
  public String getCategory()
  {
    return this.category;
  }
  public boolean isEnabled()
  {
    return this.enabled;
  }
  public void setDescription(String description)
  {
    this.description = description;
  }
  /**
   * Stores the given list itself, so later changes to it show through getTags.
   */
  public void setTags(ArrayList tags)
  {
    this.tags = tags;
  }
  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }
  public void setName(String name)
  {
    this.name = name;
  }
  public void setCategory(String category)
  {
    this.category = category;
  }
}
