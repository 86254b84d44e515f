/*
 * Animates a square picture that grows from a reduced size at a fixed spot to full size at a
 * chosen point, then shrinks back on the next call, over a background. The constructor renders
 * zoomStep scaled copies in advance, with sizes spread evenly from zoomInSize percent up to 100
 * percent. zoomToXY alternates direction, and isOut records which way the last call went. Each
 * frame is composed off-screen in dumBack, clipped to the old and new rectangles, then that region
 * is copied to the applet's graphics, followed by a pause of delay milliseconds.
 */
import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

class ImageZoom extends Canvas
{
  private Image zoomImg;
  private Image zoomBack;
  private Image dumBack;
  private Image backgrd;
  private int zoomInSize;
  private int zoomOutSize;
  private int zoomStep;
  private int backWidth;
  private int backHeight;
  private int imgLeft;
  private int imgTop;
  private Graphics graphics;
  private Applet parent;
  private int imgWidth;
  private int imgHeight;
  private int inWidth;
  private int inHeight;
  private int outWidth;
  private int outHeight;
  private int outX;
  private int outY;
  private int[] zoomLeft;
  private int[] zoomTop;
  private int[] zoomWidth;
  private int[] zoomHeight;
  private Image[] imgArr;
  private double stepX;
  private double stepY;
  private boolean isOut = false;

  public ImageZoom(Applet parent, Image backgrd, int backWidth, int backHeight, Image zoomImg, int imgLeft, int imgTop, int zoomInSize, int imgWidth, int zoomStep)
  { this.parent = parent;
this.graphics = this.parent.getGraphics();
this.zoomImg = zoomImg;
this.backgrd = backgrd;
this.imgLeft = imgLeft;
this.imgTop = imgTop;
this.backWidth = backWidth;
this.backHeight = backHeight;
this.zoomStep = zoomStep;
this.zoomInSize = zoomInSize;
this.zoomOutSize = 100;
this.zoomBack = this.parent.createImage(this.backWidth, this.backHeight);
// zoomBack keeps an untouched copy of the background, while dumBack is the scratch surface each
// frame is composed on.
this.zoomBack.getGraphics().drawImage(this.backgrd, 0, 0, this);
this.dumBack = this.parent.createImage(this.backWidth, this.backHeight);
this.dumBack.getGraphics().drawImage(this.backgrd, 0, 0, this);

if ((this.zoomImg != null) && (this.zoomBack != null))
{
  this.zoomLeft = new int[this.zoomStep];
  this.zoomTop = new int[this.zoomStep];
  this.zoomWidth = new int[this.zoomStep];
  this.zoomHeight = new int[this.zoomStep];

  this.imgWidth = imgWidth;
  this.imgHeight = imgWidth;
  this.inWidth = ((int)Math.round(this.imgWidth * this.zoomInSize / 100.0));
  this.inHeight = ((int)Math.round(this.imgHeight * this.zoomInSize / 100.0));
  this.outWidth = ((int)Math.round(this.imgWidth * this.zoomOutSize / 100.0));
  this.outHeight = ((int)Math.round(this.imgHeight * this.zoomOutSize / 100.0));

  // stepX is half the width gained per frame, so 2*i*stepX is the total growth at frame i. For
  // example, imgWidth 80, zoomInSize 50 and zoomStep 5 give inWidth 40, outWidth 80 and stepX 5,
  // so the widths are 40, 50, 60, 70, 80.
  this.stepX = ((this.outWidth - this.inWidth) / 2.0 / (this.zoomStep - 1));
  this.stepY = ((this.outHeight - this.inHeight) / 2.0 / (this.zoomStep - 1));
  for (int i = 0; i < this.zoomStep; i++)
  {
    this.zoomWidth[i] = ((int)(this.inWidth + Math.round(2.0 * i * this.stepX)));
    this.zoomHeight[i] = ((int)(this.inHeight + Math.round(2.0 * i * this.stepY)));
  }
  this.imgArr = new Image[this.zoomStep];
  this.graphics = this.parent.getGraphics();

  for (int i = 0; i < this.zoomStep; i++)
  {
    // Every size is scaled once here, so the animation only copies prepared images.
    this.imgArr[i] = this.parent.createImage(this.zoomWidth[i], this.zoomHeight[i]);
    // repeat until the scaled image has been drawn completely
    while (!this.imgArr[i].getGraphics().drawImage(this.zoomImg, 0, 0, this.zoomWidth[i], this.zoomHeight[i], this));
  }
} }

public void zoomToXY(int outX, int outY, int delay)
{
  if (this.isOut)
  {
    // Zooming back ignores the arguments and reuses the target stored by the previous outward
    // call, so it retraces the same path.
    this.stepX = ((double)(this.outX - this.imgLeft) / (this.zoomStep - 1));
    this.stepY = ((double)(this.outY - this.imgTop) / (this.zoomStep - 1));

    for (int i = 0; i < this.zoomStep; i++)
    {
      this.zoomLeft[i] = ((int)(this.imgLeft + Math.round(i * this.stepX)));
      this.zoomTop[i] = ((int)(this.imgTop + Math.round(i * this.stepY)));
    }
    // Runs from the largest frame down, drawing frame i-1 each time, so the last pass shows frame
    // 0.
    for (int i = this.zoomStep - 1; i > 0; i--)
    {
      this.graphics.dispose();
      this.graphics = this.dumBack.getGraphics();

      Rectangle previous = new Rectangle(this.zoomLeft[i - 1], this.zoomTop[i - 1], this.zoomWidth[i - 1], this.zoomHeight[i - 1]);
      // The union covers both the frame being left and the one being drawn, so pixels of the
      // larger frame are restored to background.
      Rectangle dirty = new Rectangle(this.zoomLeft[i], this.zoomTop[i], this.zoomWidth[i], this.zoomHeight[i]).union(previous);
      this.graphics.clipRect(dirty.x, dirty.y, dirty.width, dirty.height);
      // Background first, then the frame on top, both limited to the dirty region.
      this.graphics.drawImage(this.zoomBack, 0, 0, this);
      this.graphics.drawImage(this.imgArr[i - 1], this.zoomLeft[i - 1], this.zoomTop[i - 1], this.zoomWidth[i - 1], this.zoomHeight[i - 1], this);
      this.graphics.dispose();
      this.graphics = this.parent.getGraphics();
      this.graphics.clipRect(dirty.x, dirty.y, dirty.width, dirty.height);
      // Only the dirty region of the composed image reaches the screen, so the partly drawn frame
      // is never shown.
      this.graphics.drawImage(this.dumBack, 0, 0, this);
      try
      {
        // Pauses delay milliseconds between frames; an interruption just ends the pause early.
        Thread.sleep(delay);
      }
      catch (Exception e) {  }
    }
    // clipRect intersects with the last dirty region, which already contains frame 0, so this
    // paints plain background over the smallest frame's rectangle.
    this.graphics.clipRect(this.zoomLeft[0], this.zoomTop[0], this.zoomWidth[0], this.zoomHeight[0]);
    this.graphics.drawImage(this.zoomBack, 0, 0, this);
    this.isOut = false;
  }
  else
  {
    // Positions move in equal steps from (imgLeft, imgTop) at frame 0 to (outX, outY) at the last
    // frame.
    this.stepX = ((double)(outX - this.imgLeft) / (this.zoomStep - 1));
    this.stepY = ((double)(outY - this.imgTop) / (this.zoomStep - 1));

    for (int i = 0; i < this.zoomStep; i++)
    {
      this.zoomLeft[i] = ((int)(this.imgLeft + Math.round(i * this.stepX)));
      this.zoomTop[i] = ((int)(this.imgTop + Math.round(i * this.stepY)));
    }
    // Starts at 1 because frame 0 is the resting position and needs no redraw.
    for (int i = 1; i < this.zoomStep; i++)
    {
      this.graphics.dispose();
      this.graphics = this.dumBack.getGraphics();

      Rectangle previous = new Rectangle(this.zoomLeft[i - 1], this.zoomTop[i - 1], this.zoomWidth[i - 1], this.zoomHeight[i - 1]);
      Rectangle dirty = new Rectangle(this.zoomLeft[i], this.zoomTop[i], this.zoomWidth[i], this.zoomHeight[i]).union(previous);
      this.graphics.clipRect(dirty.x, dirty.y, dirty.width, dirty.height);
      this.graphics.drawImage(this.zoomBack, 0, 0, this);
      this.graphics.drawImage(this.imgArr[i], this.zoomLeft[i], this.zoomTop[i], this.zoomWidth[i], this.zoomHeight[i], this);
      this.graphics.dispose();
      this.graphics = this.parent.getGraphics();
      this.graphics.clipRect(dirty.x, dirty.y, dirty.width, dirty.height);
      this.graphics.drawImage(this.dumBack, 0, 0, this);
      try
      {
        Thread.sleep(delay);
      }
      catch (Exception e) {  }
    }
    this.outX = outX;
    this.outY = outY; this.isOut = true;
  } }

public void zoomCenter(int delay)
{
  // Shifts left and up by half the growth, e.g. (80-40)/2 = 20, so the full-size image is centred
  // on the small one.
  zoomToXY(this.imgLeft - (this.outWidth - this.inWidth) / 2, this.imgTop - (this.outHeight - this.inHeight) / 2, delay);
}
}
