/*
 * Describes one component of a media collection module. It holds the component's original size,
 * position and source, plus a list of image variants. addImages or getImages fill that list, and
 * getImageByWidth picks one variant from it.
 */
package com.telvono.behancefoundation.data.dto;

import java.util.ArrayList;
import java.util.List;

public class ProjectModuleCollectionComponentDTO extends AbstractProjectModuleDTO{
    

    private List<ImageDTO> images;

    private int originalHeight;
    private int originalWidth;
    private int position;
    private String src;
    
    /**
     * Goes through getImages so the list is created on first use.
     */
    public void addImages(String src, int width, int height){
        getImages().add(new ImageDTO(src, width, height));
    }
    
    
    /**
     * Returns the narrowest image that is still at least {@code width} wide,
     * falling back to the first image.
     */
    public ImageDTO getImageByWidth (int width){
        
        // Expects at least one image to have been added. The first image is the fallback when no
        // variant is wide enough.
        ImageDTO result = images.get(0);
        
        for(int i = 1 ; i < images.size() ; i++){
            // A variant replaces the current pick when it meets the width and either the pick does
            // not meet it or the variant is narrower than the pick. For example, widths 200, 400
            // and 800 with a request for 300 give 400.
            if(images.get(i).getWidth() >= width && (result.getWidth() < width || images.get(i).getWidth() < result.getWidth())){
                result = images.get(i);
            }
        }
        
        return result;
    }

    public List<ImageDTO> getImages() {
        if(images == null){
            images  = new ArrayList<ImageDTO>();
        }
        return images;
    }

    public int getOriginalHeight() {
        return originalHeight;
    }

    public int getOriginalWidth() {
        return originalWidth;
    }

    public int getPosition() {
        return position;
    }

    public String getSrc() {
        return src;
    }

    public void setOriginalHeight(int originalHeight) {
        this.originalHeight = originalHeight;
    }

    public void setOriginalWidth(int originalWidth) {
        this.originalWidth = originalWidth;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSrc(String src) {
        this.src = src;
    }

}
