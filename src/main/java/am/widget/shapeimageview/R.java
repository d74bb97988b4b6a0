package am.widget.shapeimageview;

/** Application-specific resources. */
public final class R {
 
    public static final class attr {
        /** Border color drawn on the shape.
        @see #ShapeImageView_sivBorderColor
        */
        public static final int sivBorderColor = 0x7f030296;
        /** Border width drawn on the shape.
        @see #ShapeImageView_sivBorderWidth
        */
        public static final int sivBorderWidth = 0x7f030297;
        /** ImageView's foreground
        @see #ShapeImageView_sivForeground
        */
        public static final int sivForeground = 0x7f030298;
        /** Height scale of the ImageView's image.
        @see #ShapeImageView_sivHeightScale
        */
        public static final int sivHeightScale = 0x7f030299;
        /** RoundRect's round corner radius.
        @see #ShapeImageView_sivRoundRectRadius
        */
        public static final int sivRoundRectRadius = 0x7f03029a;
        /** ShapeImageView should only scale width or height.
        @see #ShapeImageView_sivScaleTarget
        */
        public static final int sivScaleTarget = 0x7f03029b;
        /** ShapeImageView's shape.
          */
        public static final int sivShape = 0x7f03029c;
        /** Width scale of the ImageView's image.
        @see #ShapeImageView_sivWidthScale
        */
        public static final int sivWidthScale = 0x7f03029d;
    }
    public static final class styleable {
         /**  
            <p>This symbol is the offset where the {@link am.widget.shapeimageview.R.attr#sivBorderColor}
            attribute's value can be found in the {@link #ShapeImageView} array.
        */
        public static final int ShapeImageView_sivBorderColor = 0;
        /**  
            <p>This symbol is the offset where the {@link am.widget.shapeimageview.R.attr#sivBorderWidth}
            attribute's value can be found in the {@link #ShapeImageView} array.
        */
        public static final int ShapeImageView_sivBorderWidth = 1;
        /**  
            <p>This symbol is the offset where the {@link am.widget.shapeimageview.R.attr#sivForeground}
            attribute's value can be found in the {@link #ShapeImageView} array.
        */
        public static final int ShapeImageView_sivForeground = 2;
        /**  
            <p>This symbol is the offset where the {@link am.widget.shapeimageview.R.attr#sivHeightScale}
            attribute's value can be found in the {@link #ShapeImageView} array.
        */
        public static final int ShapeImageView_sivHeightScale = 3;
        /**  
            <p>This symbol is the offset where the {@link am.widget.shapeimageview.R.attr#sivRoundRectRadius}
            attribute's value can be found in the {@link #ShapeImageView} array.
        */
        public static final int ShapeImageView_sivRoundRectRadius = 4;
        /**  
            <p>This symbol is the offset where the {@link am.widget.shapeimageview.R.attr#sivScaleTarget}
            attribute's value can be found in the {@link #ShapeImageView} array.
        */
        public static final int ShapeImageView_sivScaleTarget = 5;
        /**  
            <p>This symbol is the offset where the {@link am.widget.shapeimageview.R.attr#sivShape}
            attribute's value can be found in the {@link #ShapeImageView} array.
        */
        public static final int ShapeImageView_sivShape = 6;
        /**  
            <p>This symbol is the offset where the {@link am.widget.shapeimageview.R.attr#sivWidthScale}
            attribute's value can be found in the {@link #ShapeImageView} array.
        */
        public static final int ShapeImageView_sivWidthScale = 7;
        /** Attributes that can be used with a ShapeImageView.
          @see #ShapeImageView_sivBorderColor
          @see #ShapeImageView_sivBorderWidth
          @see #ShapeImageView_sivForeground
          @see #ShapeImageView_sivHeightScale
          @see #ShapeImageView_sivRoundRectRadius
          @see #ShapeImageView_sivScaleTarget
          @see #ShapeImageView_sivShape
          @see #ShapeImageView_sivWidthScale
         */
        public static final int[] ShapeImageView = {
            0x7f030296, 0x7f030297, 0x7f030298, 0x7f030299,
            0x7f03029a, 0x7f03029b, 0x7f03029c, 0x7f03029d
        };
    }
    public static final class id {        
        public static final int Circle=0x7f080002;
     public static final int width=0x7f0805dc;
     public static final int height=0x7f0801c8;
     public static final int inside=0x7f0801f1;
     public static final int expand=0x7f08017d;
        public static final int RoundRect=0x7f080013;
    }
}
