/*
 * Fixed-size 23 by 15 rectangle, identified by id, that links to the bricks found heavier and
 * lighter than it. Recursive walks gather every brick reachable along either kind of link into a
 * caller's set, and leadsTo searches the heavier links depth first for a path to a target.
 */
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class Brick extends Rectangle
{
    
    public final static int WIDTH=23;
    public final static int HEIGHT=15;
    
    int id;
    Vector heaviers,lighters;
    
    public Brick(int x,int y, int id)
    {
        super(new Point(x,y),new Dimension(WIDTH,HEIGHT));
        this.id=id;
        heaviers=new Vector();
        lighters=new Vector();
    }
    
    /**
     * Equality depends on id alone and ignores position and size.
     */
    public boolean equals(Object o)
    {
        if(!(o instanceof Brick))
            return false;
        Brick arg=(Brick)o;
        return this.id==arg.id;
    }
    
    public String toString()
    {
        return Integer.toString(id);
    }
    
    Set getPredecessors(Set set)
    {
        set.add(this);
        for (int i=0;i<lighters.size();i++)
            ((Brick)lighters.elementAt(i)).getPredecessors(set);
        return set;
    }
    
    Set getSuccessors(Set set)
    {
        set.add(this);
        for (int i=0;i<heaviers.size();i++)
            ((Brick)heaviers.elementAt(i)).getSuccessors(set);
        return set;
    }
    
    /**
     * Appends itself, then tries each heavier brick in turn; a failed branch removes its own entry
     * again, so the list ending in something other than this brick means a path was found. E.g.
     * A→B→C with target C yields [A, B, C]; with no path, this brick's entry is removed before
     * returning.
     */
    ArrayList leadsTo(Brick target,ArrayList container)
    {
        container.add(this);
        Iterator iter=heaviers.iterator();
        while (iter.hasNext())
        {
            Brick heavier=(Brick)iter.next();
            if (heavier.equals(target))
            {
                container.add(heavier);
                return container;
            }
            ArrayList result=heavier.leadsTo(target,container);
            if (!result.get(result.size()-1).equals(this))
                return result;
        }
        container.remove(container.size()-1); // remove last
        return container;
    }
};
