/**
 * One step of a task; by default loading and unloading do nothing, verify accepts, and toString
 * shows the empty description.
 */
public abstract class Segment
{
    BrickApplet master;
    
    Segment(BrickApplet master)
    {
        this.master=master;
    }
    
    public void load() {}
    
    public void unload() {}
    
    public String getDescription()
    {
        return "";
    }
    
    public boolean verify()
    {
        return true;
    }
    
    public String toString()
    {
        return getDescription();
    }
    
}
