/*
 * Steps through a subclass's segments in order, with one current segment at a time. loadSegment
 * advances a pointer that starts at -1 and wraps to 0 after the last segment. unloadSegment
 * unloads the current segment and clears the panel's comp1 and comp2.
 */
import java.util.ArrayList;
import java.util.Vector;

public abstract class Task // Abstract class
{
    protected int segmentPointer;
    protected ArrayList segments;
    protected BrickApplet master;
    protected int taskId;

    public Task(BrickApplet master,int taskId)
    {
        this.master=master;
        this.taskId=taskId;
        segmentPointer=-1;
        segments=new ArrayList();
        // Runs after master and the empty list are set, so a subclass can build segments that use
        // master.
        initSegments();
    }
    
    public abstract String getName();
    
    public abstract void initSegments();
    
    public boolean finished()
    {
        // Follows single heavier links from brick 0 and returns true only if bricks.size()-1 steps
        // each find exactly one heavier brick, e.g. 0→2→1 for three bricks. With fewer than two
        // bricks it returns true at once.
        Brick smaller=master.sortingPanel.getBrickFromId(0);
        for (int i=1;i<master.sortingPanel.bricks.size();i++)
        {
            Vector heaviers=smaller.heaviers;
            if (heaviers.size()!=1)
                return false;
            smaller=(Brick)heaviers.elementAt(0);
        }
        return true;
    }
    
    public void restart()
    {
        master.unloadTask();
        master.loadTask(master.task);
    }
    
    public int getTaskId()
    {
        return taskId;
    }

    public void load()
    {
        master.sortingPanel.bricks.clear();
        loadSegment();
        master.repaint();
    }
    
    public void unload()
    {
        unloadSegment();
        segmentPointer=-1;
    }
    
    public void unloadSegment()
    {
        // Needs a loaded segment: with the pointer still at -1, segments.get throws.
        Segment oldSegment=(Segment)segments.get(segmentPointer);
        oldSegment.unload();
        master.sortingPanel.comp2=null;
        master.sortingPanel.comp1=null;
    }
    
    public void loadSegment()
    {
        segmentPointer++;
        if (segmentPointer==segments.size())
            segmentPointer=0;
        Segment newSegment=(Segment)segments.get(segmentPointer);
        newSegment.load();
    }
    
    public void unloadAndLoadSegments()
    {
        unloadSegment();
        loadSegment();
    }
};
