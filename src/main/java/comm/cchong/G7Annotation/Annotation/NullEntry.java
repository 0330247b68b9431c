package comm.cchong.G7Annotation.Annotation;

/**
   Entry实体，空
*/
public class NullEntry {
}
