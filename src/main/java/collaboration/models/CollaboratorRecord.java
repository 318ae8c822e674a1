/*
 * Mutable holder for a collaborator's name, email and integer permission, filled through setters;
 * until set, the fields stay null or zero.
 */
package collaboration.models;

public class CollaboratorRecord
{
    private int permission;
    private String name;
    private String email;

    public int getPermission()
    {
        return permission;
    }

    public String getName()
    {
        return name;
    }

    public String getEmail()
    {
        return email;
    }

    public void setPermission(int permission)
    {
        this.permission = permission;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }
}
