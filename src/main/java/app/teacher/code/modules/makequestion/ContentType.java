/*
 * Names the field being edited: four answer options, stem, analysis, feedback or chapter.
 */
package app.teacher.code.modules.makequestion;

public enum ContentType {
     OPTIONA, OPTIONB,OPTIONC,OPTIOND, STEM,ANALYSIS,FEEDBACK,CHAPTER
}
