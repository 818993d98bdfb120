/**
 * Runs a self-playing demonstration: it clears the bricks, then a background thread shows the
 * first of eleven scripted segments and advances to the next about once per second, without end.
 * The first segment fixes which layout and image each brick uses and lays the bricks out, and each
 * later one calls a single sorting-panel step. Task.loadSegment wraps its pointer back to zero
 * after the last segment, so the demo repeats.
 */
public class BrickDemo extends Task
{
    
    public BrickDemo(BrickApplet master, int taskId)
    {
        super(master, taskId);
    }
    
    public String getName()
    {
        return "Brick Demo";
    }
    
    public void load()
    {
        master.sortingPanel.bricks.clear();
        
        Thread t=new Thread()
        {
            public void run()
            {
                loadSegment();
                // Time is measured from just after the first segment appears, so the first advance
                // comes one refresh period later.
                long zeroTime=System.currentTimeMillis();
                long refreshRate=1000;
                long scheduledRefresh=refreshRate;
                
                // The loop has no exit condition; an interruption only prints a stack trace and
                // the loop goes on.
                while (true)
                {
                    long elapsedTime=System.currentTimeMillis()-zeroTime;
                    // Polling every 5 ms keeps the pace within a few milliseconds, and if the
                    // thread falls behind, the missed periods are counted and replayed at once.
                    // E.g. elapsed 3500 with scheduledRefresh 1000 gives (2500/1000)+1 = 3
                    // advances and a new schedule of 4000.
                    if (elapsedTime>scheduledRefresh)
                    {
                        // get the number of tasks not completed on time
                        int thisCompletions=(int)((elapsedTime-scheduledRefresh)/refreshRate)+1;
                        // increase scheduled refresh time
                        scheduledRefresh+=thisCompletions*refreshRate;
                        
                        for (int i=thisCompletions;i>0;i--)
                        {
                            unloadAndLoadSegments();
                        }

                    }
                    
                    try
                    {
                        Thread.sleep(5);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        };
        t.start();

        // The repaint is requested right after the thread starts, possibly before the first
        // segment has loaded.
        master.repaint();
    }
    
    public void initSegments()
    {
        segments.add(new Segment(master){
            public void load()
            {
                master.sortingPanel.bricks.clear();
                // Fixed maps, set before layoutBrickDemo runs, make each cycle start from the same
                // arrangement; imageMap picks the pool image that is drawn for each brick id.
                master.layoutMap=new int[] { 0, 7, 2, 6, 4, 5, 1, 3 };
                master.imageMap=new int[] { 5, 10, 6, 2, 1, 4, 0, 3 };
                master.sortingPanel.layoutBrickDemo();
                master.sortingPanel.repaint();
            }
        });

        segments.add(new Segment(master){
            public void load()
            {
                master.sortingPanel.moveBrickToMiddle();
            }
        });        
        
        segments.add(new Segment(master){
            public void load()
            {
                master.sortingPanel.compareWithMiddle();
            }
        });
        
        segments.add(new Segment(master){
            public void load()
            {
                master.sortingPanel.moveBricksFirstRound();
            }
        });
        
        segments.add(new Segment(master){
            public void load()
            {
                master.sortingPanel.compareLightThree();
            }
        });
                
        segments.add(new Segment(master){
            public void load()
            {
                master.sortingPanel.moveBricksSecondRound();
            }
        });
                
        segments.add(new Segment(master){
            public void load()
            {
                master.sortingPanel.compareLightTwo();
            }
        });
                
        segments.add(new Segment(master){
            public void load()
            {
                master.sortingPanel.compareHeavyFour();
            }
        });
                
        segments.add(new Segment(master){
            public void load()
            {
                master.sortingPanel.movePurpleBrick();
            }
        });
                
        segments.add(new Segment(master){
            public void load()
            {
                master.sortingPanel.compareLastTwo();
            }
        });
                
        segments.add(new Segment(master){
            public void load()
            {
                master.sortingPanel.bricksSorted();
            }
        });
                
    }
}
