/*
 * Typed graph object interface whose getId reads the object's id.
 */
package unnamed;

import com.facebook.model.GraphObject;

/**
 * Typed view over a graph object that exposes only its id.
 */
public interface IdentifiedPostObject extends GraphObject {

    String getId();

}
