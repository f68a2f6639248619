/*
 * Holds one gallery's image list and image contents so that the screens sharing this view model
 * can observe them.
 */
package com.valnedor.sg.channel8news.ui.gallery

import androidx.lifecycle.LiveData
import com.valnedor.sg.channel8news.content.model.ArticleImageList
import com.valnedor.sg.channel8news.content.model.ImageContent
import com.valnedor.sg.channel8news.ui.BaseViewModel
import javax.inject.Inject
import unnamed.ObservableLiveData

class GallerySharedViewModel @Inject constructor(): BaseViewModel() {

    private val _images = ObservableLiveData<ArticleImageList>()
    val images: LiveData<ArticleImageList> = _images

    private val _imageContents = ObservableLiveData<List<ImageContent>>()
    val imageContents: LiveData<List<ImageContent>> = _imageContents

    /**
     * Both values are posted separately, so observers may get one update before the other.
     */
    fun setData(images: ArticleImageList, imageContents: List<ImageContent>) {
        _images.postValue(images)
        _imageContents.postValue(imageContents)
    }
}
