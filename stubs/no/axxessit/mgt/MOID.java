// Stand-in for the Axxessit platform: the id of a managed object (MO) on one NE.
package no.axxessit.mgt;

public class MOID {

    public static class ObjectId {

        private final String id;

        ObjectId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String toString() {
            return id;
        }
    }

    private final String className;

    private final ObjectId objectId;

    private final String resourceId;

    public MOID(String className, String objectId, String resourceId) {
        this.className = className;
        this.objectId = new ObjectId(objectId);
        this.resourceId = resourceId;
    }

    public String getClassName() {
        return className;
    }

    public ObjectId getObjectId() {
        return objectId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public boolean equals(Object other) {
        return other instanceof MOID && other.toString().equals(toString());
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        return resourceId + "/" + className + "/" + objectId;
    }
}
