import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

public class Icon
{
   protected static final int NONE	     =  0; // initial effect, none
   protected static final int BUTTONUP   =  1; // lighting effect from upper left corner
   protected static final int BUTTONDWN  =  2; // lighting effect from upper left corner inverted
   protected static final int RECT 	  =  3; // draw a thin box around the icon

   int Width=   32;
   int Height=  32;
   int effect=  0;
   int Xloc=    0;
   int Yloc=    0;
   public String Name;
   boolean eraseFlag= false;
   boolean maskFlag = false;
   Color eraseColor;
   Color iconColor;
   Color maskColor;
   
   short[] bitmap= new short[128];
   short[] bitmask= new short[128];

   //Constructor for 4x32 widthxheight bitmap icon
   //bitmap is input as a 256 digit hex value.
   //returned bitmap is 4 x 32 BYTE array
   public Icon(String bt, String hexText)
   {
      Name= bt;
      for( int i=0; i<128; i++ )
      {
         try
         {
            bitmap[i]=Short.parseShort(hexText.substring(i*2, i*2+2), 16);
         }
         catch (Exception e)
         {
         }
      }
      iconColor= Color.black;
   }   

    //Constructor for 4x32 widthxheight bitmap icon
   //bitmap is input as a 256 digit hex value.
   //returned bitmap is 4 x 32 BYTE array
   public Icon(String hexText, Color c)
   {
      for( int i=0; i<128; i++ )
      {
         try
         {
            bitmap[i]=Short.parseShort(hexText.substring(i*2, i*2+2), 16);
         }
         catch (Exception e)
         {
         }
      }
      iconColor= c;
   }   

   //setMask expects a hex string of length 256. 
   //One digit represents 4 pixels. Digits missing from a
   //shorter string leave that part of the mask unchanged.
   public void setMask(String hexText, Color c)
   {
      for( int i=0; i<128; i++ )
      {
         try
         {
            bitmask[i]=Short.parseShort(hexText.substring(i*2, i*2+2), 16);
         }
         catch (Exception e)
         {
         }
      }
      maskFlag=true;
      maskColor= c;
   }
   
   public void setEffect(int e)
   {
      effect= e;
   }

   public void setLoc(int x, int y)
   {
      Xloc=x;
      Yloc=y;
   }

	public int getEffect()
	{
      return(effect);
	}

   public void setErase(boolean b, Color c)
	{
      eraseFlag=b;
      eraseColor=c;
   }

	public void drawIcon(Graphics g)
	{
   	int xpos=Xloc+1;
      int ypos=Yloc+1;
      
      if( eraseFlag )
      {
         g.setColor(eraseColor);
         g.fillRect(0,0,Width+5,Height+5);
      }

      switch( effect )
		{
         case BUTTONUP: 	//Raised button effect
      	   g.setColor( Color.black );
            g.drawRect( xpos, ypos, Width, Height );
            g.drawLine( xpos+1, ypos+32+1, xpos+32+1, ypos+32+1 );
            g.drawLine( xpos+32+1, ypos+1, xpos+32+1, ypos+32+1 );
            break;
         case BUTTONDWN: 	//Button depress type effect
         	xpos+=1;
            ypos+=1;
            g.setColor( Color.black );
            g.drawRect( xpos, ypos, Width, Height );
            g.setColor( Color.white );
            g.drawLine( xpos-1, ypos-1, xpos-1, ypos+32-1 );
            g.drawLine( xpos-1, ypos-1, xpos+32-1, ypos-1 );
      	   break;
         case RECT:
      	   g.setColor( Color.black );
            g.drawRect( xpos, ypos, Width, Height );
            break;
        	default:
				break;
		}
		
      if( maskFlag )
      {
         g.setColor( maskColor );

         for( int j=0; j<128; j++ )
         {
            short numb= bitmask[j];                  // get the bitmap
            int ypos2= ypos+j/4;
            int xpos2= xpos+(j%4)*8;
            int start= -1;
            int end= -1;
            for( int k=7; k>=0; k-- )
            {
               if( numb%2 == 1 )
               {
                  end=k;
                  if( start == -1 )
                  {
                     start= k;
                  }
               }
               else
               {
                  if( start!=-1 && end!=-1 )
                  {
                     g.drawLine(xpos2+start, ypos2, xpos2+end, ypos2);
                  }
                  start= -1;
               }  
               numb/=2;
            }
            if( start!=-1 && end!=-1 )
            {
               g.drawLine(xpos2+start, ypos2, xpos2+end, ypos2);
            }
         }        
      }
      
      //Draw icon  
      g.setColor( iconColor );
      for( int j=0; j<128; j++ )
      {
         short numb= bitmap[j];                  // get the bitmap
         int ypos2= ypos+j/4;
         int xpos2= xpos+(j%4)*8;
         int start= -1;
         int end= -1;
         for( int k=7; k>=0; k-- )
         {
            if( numb%2 == 1 )
            {
               end=k;
               if( start == -1 )
               {
                  start= k;
               }
            }
            else
            {
               if( start!=-1 && end!=-1 )
               {
                  g.drawLine(xpos2+start, ypos2, xpos2+end, ypos2);
               }
               start= -1;
            }  
            numb/=2;
         }
         if( start!=-1 && end!=-1 )
         {
            g.drawLine(xpos2+start, ypos2, xpos2+end, ypos2);
         }
      }                           
 	}
     public Dimension getPreferredSize()
	{
      return new Dimension(Width+5, Height+5);
   }

}
